/*
 * Dispatches on kind among three async steps that share three untyped stored arguments. Kind 0
 * takes a copied file's Uri, computes the destination Uri for the profile and config holder,
 * creates the destination's parent directory when absent, and makes the destination a symlink to
 * the copy, turning any IOException into a k8 with UNABLE_TO_CREATE_SYMLINK_STRUCTURE. Kind 1
 * stores the Options and FileRecord in the runner's local store and passes that future to p1_2.T
 * with an ix built from the Boolean input. Every other kind passes the store lookup for the
 * profile and config holder to p1_2.T with an xx on the executor.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

// Several async functions in one class; kind selects which one runs.
public final class FileTransformFunction implements o7 {
  /**
   * Only 0 and 1 have their own cases; every other value runs the lookup step in the default
   * branch.
   */
  public final int kind;
  /**
   * The expected types depend on kind, and a mismatch fails with ClassCastException when a runs.
   */
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;

  /**
   * This overload only narrows the second and third parameter types; it sets the same fields as
   * the Object overload.
   */
  public FileTransformFunction(
      Object firstArg, gn secondArg, gn thirdArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }


  @Override
  public final q8 a(Object message) {
    switch (this.kind) {
      case 0 -> {
        FileGroupManager fileGroupManager = (FileGroupManager)this.firstArg;
        Profile configurationExtension = (Profile)this.secondArg;
        ConfigHolder clientId = (ConfigHolder)this.thirdArg;
        Uri uriThatHasBeenCopied = (Uri)message;

        Uri destinationUriForTransferredFile =
            DestinationUris.getDestinationUri(
                fileGroupManager.context,
                fileGroupManager.storageFactory,
                configurationExtension,
                clientId);
        Context context = fileGroupManager.context;
        try {

          // The parent is everything before the last slash of the destination string, so a/b/c.bin
          // gives a/b.
          Uri parentDirUri = Uri.parse(
              destinationUriForTransferredFile.toString().substring(
                  0, destinationUriForTransferredFile.toString().lastIndexOf("/")));
          // The directory is created through the backend for the parent's scheme, using the Uri
          // converted by FileStorage.toBackendUri.
          if (!fileGroupManager.fileSystem.exists(parentDirUri)) {
            fileGroupManager
                .fileSystem
                .getBackend(parentDirUri.getScheme())
                .createDirectory(FileStorage.toBackendUri(parentDirUri));
          }
          // This NullPointerException is not an IOException, so it escapes the catch below instead
          // of becoming a failed result.
          Objects.requireNonNull(uriThatHasBeenCopied);
          try {
            File symlinkSrcFile = UriFiles.toFile(uriThatHasBeenCopied, context);
            File symlinkTargetFile = UriFiles.toFile(destinationUriForTransferredFile, context);
            // Os.symlink makes the destination path a link pointing at the copied file, so the
            // copy must stay where it is.
            Os.symlink(symlinkSrcFile.getAbsolutePath(), symlinkTargetFile.getAbsolutePath());
          } catch (UriConversionException | ErrnoException e) {
            // Conversion and errno failures are rethrown as IOException so the outer catch reports
            // them with the same error code.
            throw new IOException("Unable to create symlink", e);
          }
          return m8.c;
        } catch (IOException e) {
          FailureBuilder failureBuilder = new FailureBuilder(1);
          failureBuilder.code = ErrorCode.UNABLE_TO_CREATE_SYMLINK_STRUCTURE;
          failureBuilder.message = "Unable to create symlink";
          failureBuilder.cause = e;
          ServiceFailureException failure = failureBuilder.build();
          return new k8(failure);
        }
      }
      case 1 -> {
        MigrationTaskRunner migrationTaskRunner = (MigrationTaskRunner)this.firstArg;
        Options file = (Options)this.secondArg;
        FileRecord fileRecord = (FileRecord)this.thirdArg;
        Boolean bool = (Boolean)message;
        // The Boolean input is passed to ix along with 0, and ix is applied on the runner's
        // executor.
        return p1_2.T(migrationTaskRunner.localStore.put(file, fileRecord), new ix(bool, 0), migrationTaskRunner.executor);
      }
      default -> {
        Owner migrationImpl = (Owner)this.firstArg;
        Profile configurationExtension = (Profile)this.secondArg;
        ConfigHolder clientId = (ConfigHolder)this.thirdArg;
        // The Void input is ignored; only the stored arguments drive the lookup.
        Void voidArg = (Void)message;

        return p1_2.T(
            migrationImpl.store.lookup(configurationExtension, clientId),
            new xx(migrationImpl, clientId, configurationExtension),
            migrationImpl.executor);
      }
    }
  }

  public FileTransformFunction(Object firstArg, Object secondArg, Object thirdArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }
}
