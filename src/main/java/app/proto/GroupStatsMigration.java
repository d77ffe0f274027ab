/*
 * One-time migration that turns per-group statistics kept as preference keys into entries of an
 * EntryList message. If the message is already marked enabled it is returned unchanged; otherwise
 * it is marked enabled and one Entry is added for each distinct name, owner and version triple
 * found in the preference keys. Each entry holds a context with owner and name, the version and
 * two long values read from preferences.
 */
package app.proto;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GroupStatsMigration implements DataMigration {
        @Override
        public final MessageLite migrate(prefs.PreferencesWrapper preferencesWrapper, MessageLite messageLite) {
            EntryList keyValGroup = (EntryList) messageLite;
            // The enabled flag marks a finished migration, so running it again changes nothing.
            if (keyValGroup.isEnabled()) {
                return keyValGroup;
            }
            HashSet hashSet = new HashSet();
            MessageBuilderBase builder = (EntryListBuilder) keyValGroup.toBuilder();
            // The builder must copy its instance before the first change if it was already built,
            // so the original message is never changed; the same guard comes before each later
            // change.
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            EntryList.setEnabled((EntryList) builder.instance);
            Iterator iterator = preferencesWrapper.getAllEntries().entrySet().unmodifiableIterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                List splitToList = Splitter2.onSeparator("|").splitToList((CharSequence) entry.getKey());
                // Keys with fewer than four parts are skipped. For longer keys, the third part
                // must parse as an int, or NumberFormatException stops the whole migration.
                if (splitToList.size() >= 4) {
                    String name = (String) splitToList.get(0);
                    String owner = (String) splitToList.get(1);
                    int parseInt = Integer.parseInt((String) splitToList.get(2));
                    // The version is rebuilt from the parsed int, so "n|o|03|x" and "n|o|3|y" both
                    // give "n|o|3" and produce only one entry.
                    String groupKey = name + "|" + owner + "|" + parseInt;
                    // Many keys share a name, owner and version, so the set keeps one entry per
                    // triple, taken from the first key met.
                    if (!hashSet.contains(groupKey)) {
                        hashSet.add(groupKey);
                        String firstKey = groupKey + "|" + "";
                        String secondKey = groupKey + "|" + "";
                        // Missing keys read as 0.
                        long firstValue = ((SharedPreferences) preferencesWrapper.preferences).getLong(firstKey, 0);
                        long secondValue = ((SharedPreferences) preferencesWrapper.preferences).getLong(secondKey, 0);
                        DurationMessageBuilder entryBuilder = Entry.newBuilder();
                        Context2Builder contextBuilder = Context2.newBuilder();
                        contextBuilder.setOwner(owner);
                        contextBuilder.setName(name);
                        if (entryBuilder.isBuilt) {
                            entryBuilder.copyOnWriteInternal();
                            entryBuilder.isBuilt = false;
                        }
                        Entry.setContext((Entry) entryBuilder.instance, (Context2) contextBuilder.build());
                        if (entryBuilder.isBuilt) {
                            entryBuilder.copyOnWriteInternal();
                            entryBuilder.isBuilt = false;
                        }
                        Entry.setVersion((Entry) entryBuilder.instance, parseInt);
                        // The value read second becomes the primary value and the value read first
                        // becomes the secondary value.
                        entryBuilder.setPrimaryValue(secondValue);
                        entryBuilder.setSecondaryValue(firstValue);
                        if (builder.isBuilt) {
                            builder.copyOnWriteInternal();
                            builder.isBuilt = false;
                        }
                        EntryList.addEntry((EntryList) builder.instance, (Entry) entryBuilder.build());
                    }
                }
            }
            return (EntryList) builder.build();
        }
    }
