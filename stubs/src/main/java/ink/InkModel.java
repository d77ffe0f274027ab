// Stand-in for an unserved library's handwriting model: a remote model of one language tag.
package ink;

public interface InkModel {
    String getLanguageTag();
}
