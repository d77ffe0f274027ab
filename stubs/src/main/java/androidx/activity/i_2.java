// Stand-in for a library's string-concatenation helper; its methods are the app's own i_2 helpers.
package androidx.activity;

public class i_2 extends com.selrotra.emilia_alphabet.i_2 {
}
