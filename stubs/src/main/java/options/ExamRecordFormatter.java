// Stand-in for the append write option of an unserved file-storage library; only the members its callers use.
package options;

import app.proto.WriteOption;

public final class ExamRecordFormatter implements WriteOption {
    @Override
    public final boolean append() {
        return true;
    }
}
