package scheduling;

public interface Uploader {
}
