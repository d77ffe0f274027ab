/*
 * Builder whose starting message is chosen by number: indices 1 to 22 each map to a distinct
 * message type's default instance, and every other index, including 0 and negatives, falls back to
 * EventMessage.
 */
package app.proto;

public final class MessageSelector extends Builder {
    public MessageSelector(int index) {
        super(select(index));
    }

    /**
     * Static because the choice must be computed before super() runs, when no instance members can
     * be used yet.
     */
    private static GeneratedMessageLite select(int index) {
        switch (index) {
            case  1: return EntryMessage.getDefaultInstance();
            case  2: return ItemMessage.getDefaultInstance();
            case  3: return StatsMessage.getDefaultInstance();
            case  4: return SummaryMessage.getDefaultInstance();
            case  5: return DetailMessage.getDefaultInstance();
            case  6: return HeaderMessage.getDefaultInstance();
            case  7: return StatusMessage.getDefaultInstance();
            case  8: return ContextMessage.getDefaultInstance();
            case  9: return ParamsMessage.getDefaultInstance();
            case 10: return ResultMessage.getDefaultInstance();
            case 11: return InfoMessage.getDefaultInstance();
            case 12: return MetricsMessage.getDefaultInstance();
            case 13: return TimingMessage.getDefaultInstance();
            case 14: return OptionsMessage.getDefaultInstance();
            case 15: return SettingsMessage.getDefaultInstance();
            case 16: return StateMessage.getDefaultInstance();
            case 17: return ReportMessage.getDefaultInstance();
            case 18: return SampleMessage.getDefaultInstance();
            case 19: return ValueMessage.getDefaultInstance();
            case 20: return PayloadMessage.getDefaultInstance();
            case 21: return ExtraMessage.getDefaultInstance();
            case 22: return AttributeMessage.getDefaultInstance();
            // Index 23 or 100 lands here just like 0, so an out-of-range index never throws and
            // always yields the EventMessage default.
            default: return EventMessage.getDefaultInstance();
        }
    }
}
