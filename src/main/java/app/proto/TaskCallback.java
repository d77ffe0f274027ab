package app.proto;

import android.net.Uri;

import app.proto.m8;
import app.proto.q8;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Runs one of three continuations, chosen by caseIndex. The three stored objects are cast to
 * different types in each case, so the constructor arguments must match the types of the chosen
 * case.
 */
public final class TaskCallback implements Function2 {
  public final int caseIndex;
  public final Object receiver;
  public final Object argument;
  public final Object extra;

  public TaskCallback(Object receiver, Object argument, Object extra, int caseIndex) {
    this.caseIndex = caseIndex;
    this.receiver = receiver;
    this.argument = argument;
    this.extra = extra;
  }

  @Override
  public final q8 apply(Object object) throws IOException {
    switch (caseIndex) {
      case 0:
        {
          ChainedExecutor receiver = (ChainedExecutor) this.receiver;
          Function2 argument = (Function2) this.argument;
          Executor extra = (Executor) this.extra;
          Void v = (Void) object;
          // The Void input is ignored. The result comes from the delegate's factory, applied to
          // the stored function and executor.
          return ((FutureFactory) receiver.delegate.factory).apply(argument, extra, null);
        }
      case 1:
        {
          FileGroupManager receiver = (FileGroupManager) this.receiver;
          Profile argument = (Profile) this.argument;
          ConfigHolder extra = (ConfigHolder) this.extra;
          Uri uri = (Uri) object;
          // A null uri skips the check. Otherwise verifySymlink throws IOException if the link
          // cannot be read, or if it is missing or points elsewhere, and that exception leaves
          // apply.
          if (uri != null) {
            receiver.verifySymlink(uri, argument, extra);
          }
          return m8.c;
        }
      // Any caseIndex other than 0 or 1 lands here.
      default:
        {
          GroupDownloader receiver = (GroupDownloader) this.receiver;
          Context2 argument = (Context2) this.argument;
          ConfigHolder extra = (ConfigHolder) this.extra;
          ProfileResult result = (ProfileResult) object;
          // Starts a download for the group key and group, then passes the earlier ProfileResult
          // on to a DownloadResultFunction.
          return Util.transform(receiver.get(receiver.store.download(argument, extra)), new DownloadResultFunction(receiver, result, 0), receiver.executor);
        }
    }
  }
}
