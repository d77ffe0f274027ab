/*
 * One class that serves several roles, chosen by constructor. It is a work-status observer that
 * completes a stored completer, a converter that turns preferences entries into a map message, and
 * a value supplier whose source depends on kind. The no-argument constructor sets kind 1 with a
 * fixed string target. The Context constructor keeps the application context with kind 0.
 */
package app.proto;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SystraceTaskHandler implements androidx.lifecycle.r_2, ValueSupplier, PrefsConverter {
    public final int kind;
    public final Object target;

    public SystraceTaskHandler() {
        this.kind = 1;
        this.target = "tiktok_systrace";
    }

    public SystraceTaskHandler(Object params, int kind) {
        this.kind = kind;
        this.target = params;
    }

    public SystraceTaskHandler(Context context) {
        this.kind = 0;
        // Holding the application context keeps the handler from pinning a shorter-lived context.
        this.target = context.getApplicationContext();
    }

    @Override // androidx.lifecycle.r_2
    public void a(Object obj) {
        concurrent.Completer completer = (concurrent.Completer) this.target;
        work.WorkStatus workInfo = (work.WorkStatus) obj;
        HashMap hashMap = WorkScheduler.activeWork;
        work.WorkStatus.State state = workInfo.state;
        // Only SUCCEEDED and FAILED complete the future; other states leave it pending so a later
        // update can settle it.
        if (state == work.WorkStatus.State.SUCCEEDED) {
            completer.future.set(null);
        } else if (state == work.WorkStatus.State.FAILED) {
            download.DownloadException exception = new download.DownloadException("Scheduled download failed.", 2);
            completer.future.setException(exception);
        }
    }

    @Override // app.proto.PrefsConverter
    public MessageLite convert(sharedprefs.PrefsView dataSource, MessageLite message) {
        MapMessage mapMessage = (MapMessage) message;
        MapBuilder2 field = MapMessage.newBuilder();
        Iterator it = dataSource.getAll().entrySet().unmodifiableIterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String value;
            try {
                // Entries whose value is not a string are logged and skipped.
                value = (String) entry.getValue();
            } catch (NullPointerException | ClassCastException e) {
                MddLog.errorFormat("SharedPreferences shared files metadata key wasn't a string: %s", e);
                continue;
            }
            Objects.requireNonNull(value);
            MapValue mapValue;
            try {
                mapValue = (MapValue) PrefsProtoCodec.decodeProto(value, MapValue.getDefaultInstance());
            } catch (InvalidProtocolBufferException e) {
                MddLog.errorFormat("SharedPreferences shared files metadata had unexpected format: %s", e);
                continue;
            }
            field.putEntry((String) entry.getKey(), mapValue);
        }
        return (MapMessage) field.build();
    }

    @Override // app.proto.ValueSupplier
    public Object supply() {
        // Kind 3 reads a TimeHolder's value and kind 4 a ClockHolder's clock; every other kind
        // delegates to the target as a CachedSupplier.
        switch (this.kind) {
            case 3:
                return (TimeValue) ((TimeHolder) this.target).value;
            case 4:
                return ((ClockHolder) this.target).clock;
            default:
                return ((CachedSupplier) ((ValueSupplier) this.target)).supply();
        }
    }

    @Override
    public Object get() {
        return supply();
    }
}
