/*
 * Maps ModelType constants to small case numbers by ordinal, for use in switch statements over
 * ModelType.
 */
package app.encoding;

import models.ModelType;

public final class ModelTypeMapping {
    /**
     * Sized to all ModelType constants, so TRANSLATE, DIGITAL_INK and CUSTOM give 1, 2 and 3, and
     * any constant not set below keeps 0.
     */
    public static final int[] $SwitchMap$models$ModelType = new int[ModelType.values().length];

    static {
        $SwitchMap$models$ModelType[ModelType.TRANSLATE.ordinal()] = 1;
        $SwitchMap$models$ModelType[ModelType.DIGITAL_INK.ordinal()] = 2;
        $SwitchMap$models$ModelType[ModelType.CUSTOM.ordinal()] = 3;
    }

    private ModelTypeMapping() {
    }
}
