/*
 * Serves several roles in one class, and the three Object fields mean different things depending
 * on the constructor used. In mode 0 it builds a toString text from name/value entries kept in a
 * linked list, with listener as its empty head and last as its tail. In another role, then() reads
 * a download coordinator, model and timer from the fields, logs how long a downloaded-model check
 * took, and completes with whether the group is downloaded. In a third role, get() builds a
 * ScheduledDownloadRunner from three instance sources. Each method casts the fields without
 * checking mode, so it only works on an instance built for that role.
 */
package app.proto;

import inkmodel.InkModelRef;
import logging.LogEventBuilder;
import remotemodel.RemoteModelRef;
import tasks.SuccessStep;
import tasks.TaskHandle;
import tasks.TaskResults;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.annotation.CheckForNull;

public final class ChainedRequest
    implements SuccessStep, ResultHandler, InstanceSource
{

    /**
     * In mode 0 this is the tail of the entry list, where append adds the next entry; other
     * constructors store a timer, downloader or source here.
     */
    public Object last;
    public final Object listener;
    public final int mode;
    public final Object source;

    public ChainedRequest(String s)
    {
        mode = 0;
        // Empty head sentinel: toString starts from its next entry, so the head itself is never
        // printed.
        listener = new NamedValue();
        last = listener;
        source = s;
    }

    public ChainedRequest(Object obj, Object obj1, Object obj2, int i)
    {
        mode = i;
        source = obj;
        listener = obj1;
        last = obj2;
    }

    public ChainedRequest(GroupDownloader downloader, GroupKey key, String s)
    {
        mode = 2;
        last = downloader;
        listener = key;
        source = s;
    }

    /**
     * Links a new entry after the tail and moves the tail to it, which keeps insertion order.
     * Works only when last is a NamedValue, as in mode 0, and returns this so calls can be
     * chained.
     */
    public ChainedRequest append(String s, @CheckForNull Object obj)
    {
        NamedValue entry = new NamedValue();
        ((NamedValue) last).next = entry;
        last = entry;
        entry.value = obj;
        entry.name = s;
        return this;
    }

    @Override
    public void onSuccess(Object obj)
    {
        FileGroupDetails details = (FileGroupDetails) obj;
    }

    @Override
    public TaskHandle then(Object obj)
    {
        DownloadCoordinator coordinator = (DownloadCoordinator) source;
        RemoteModelRef model = (RemoteModelRef) listener;
        ElapsedTimer timer = (ElapsedTimer) last;
        FileGroupDetails details = (FileGroupDetails) obj;
        EventLogger eventLogger = coordinator.eventLogger;
        OptionalValue status;
        // A null details gives an absent status, which leads to the
        // IS_MODEL_DOWNLOADED_NULL_RESULT code below.
        if (details == null)
        {
            status = AbsentValue.INSTANCE;
        } else
        {
            GroupStatus groupStatus = details.getStatus();
            status = new PresentValue(groupStatus);
        }
        // Latency is the timer's elapsed time, in milliseconds, at the moment the check finished.
        long l = timer.elapsed(TimeUnit.MILLISECONDS);
        InkModelRef inkModel = (InkModelRef) model;
        com.google.mlkit.vision.digitalink.downloading.a_2 a_2_1 = (com.google.mlkit.vision.digitalink.downloading.a_2) eventLogger;
        DownloadCheckResult found;
        if (status.isPresent())
        {
            // A status that has no entry in this shared map also falls back to the null-result
            // code.
            Map results = com.google.mlkit.vision.digitalink.downloading.a_2.f;
            Object key = status.get();
            found = (DownloadCheckResult) ((FrozenMap) results).get(key);
        } else
        {
            found = null;
        }
        DownloadCheckResult result = found == null ? DownloadCheckResult.IS_MODEL_DOWNLOADED_NULL_RESULT : found;
        // Builds one event per check with its result, model and latency, then sends it.
        LogEventBuilder event = a_2_1.c.a(314);
        event.setResult(result);
        event.setModel(inkModel);
        event.setLatencyMillis(l);
        event.send();
        // Completes with true only when details exist and report DOWNLOADED. A null result or any
        // other status gives false, never a failed task.
        return TaskResults.completed(details != null && details.getStatus() == GroupStatus.DOWNLOADED);
    }

    @Override
    public Object get()
    {
        // Resolves all three sources again on every call and builds a new runner that uses the
        // shared RANDOM. All three fields must hold InstanceSources.
        return new ScheduledDownloadRunner((Callback)((InstanceSource)source).get(), (TimestampSource)((InstanceSource)listener).get(), (Executor)((InstanceSource)last).get(), RandomHolder.RANDOM);
    }

    @Override
    public void onFailure(Throwable throwable)
    {
    }

    @Override
    public String toString()
    {
        // Only mode 0 has its own format; every other mode falls back to Object.toString.
        switch (mode)
        {
        default:
            return super.toString();

        case 0:
            StringBuilder stringbuilder = new StringBuilder(32);
            stringbuilder.append((String)source);
            stringbuilder.append('{');
            // The separator starts empty, so the first entry gets no leading comma.
            String s = "";
            for (NamedValue entry = ((NamedValue) listener).next; entry != null; entry = entry.next)
            {
                Object obj1 = entry.value;
                stringbuilder.append(s);
                s = ", ";
                if (entry.name != null)
                {
                    stringbuilder.append(entry.name).append('=');
                }
                if (obj1 != null && obj1.getClass().isArray())
                {
                    // Wrapping the value in a one-element array lets deepToString print nested and
                    // primitive arrays, and the outer brackets are then trimmed off. For example,
                    // int[]{1, 2} gives "[[1, 2]]", which is printed as "[1, 2]", so the output
                    // reads like name{a=1, b=[1, 2]}.
                    String s1 = Arrays.deepToString(new Object[] {
                        obj1
                    });
                    stringbuilder.append(s1, 1, s1.length() - 1);
                } else
                {
                    stringbuilder.append(obj1);
                }
            }

            return stringbuilder.append('}').toString();
        }
    }
}
