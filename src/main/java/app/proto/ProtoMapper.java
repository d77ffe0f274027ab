/*
 * Applies one of two updates chosen by kind: 0 pairs the input Boolean with the operand
 * StatePair's second value, any other kind copies the input EntryList into a builder and replaces
 * its entries with the operand list.
 */
package app.proto;

import java.util.List;

public final class ProtoMapper implements Function {
  public final int kind;
  public final Object operand;

  public ProtoMapper(Object obj, int i) {
    this.kind = i;
    this.operand = obj;
  }

  @Override
  public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                StatePair state = (StatePair) this.operand;
                return new StatePair((Boolean) obj, state.second);
            default:
                List list = (List) this.operand;
                Builder builder = (EntryListBuilder) ((EntryList) obj).toBuilder();
                // Makes the builder's instance writable before setEntries changes it.
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                EntryList.setEntries((EntryList) builder.instance, list);
                return (EntryList) builder.build();
        }
    }
}
