/*
 * Function object with two mappings, picked by caseIndex. Case 0 copies fields from a
 * FileGroupDetails into a new FileGroupSummary; any other index pairs the Boolean input with the
 * Instant held in arg as a StatusPair.
 */
package app.proto;

public final class MessageMapper implements Function {
    public final int caseIndex;
    public final Object arg;

    public MessageMapper(Object arg2, int caseIndex) {
        this.caseIndex= caseIndex;
        arg = arg2;
    }

        @Override
        public final Object apply(Object input) {
            switch (caseIndex) {
                case 0:
                    FileGroupDetails fileGroupDetails = (FileGroupDetails) input;
                    // A null input is returned as null rather than as an empty summary.
                    if (fileGroupDetails != null) {
                        FileGroupSummaryBuilder builder = FileGroupSummary.newBuilder();
                        builder.setName(fileGroupDetails.getName());
                        builder.setAlias(fileGroupDetails.getAlias());
                        builder.setVersion(fileGroupDetails.getVersion());
                        int filesCount = fileGroupDetails.getFilesCount();
                        // Copy-on-write guard: if the builder was already built, its instance is
                        // copied before the direct field set below.
                        if (builder.isBuilt) {
                            builder.copyOnWriteInternal();
                            builder.isBuilt = false;
                        }
                        FileGroupSummary.setFilesCount((FileGroupSummary) builder.instance, filesCount);
                        builder.setOwner(fileGroupDetails.getOwner());
                        builder.setTimestamp(fileGroupDetails.getTimestamp());
                        FileGroupSummary summary = (FileGroupSummary) builder.build();
                        return summary;
                    }
                    return fileGroupDetails;

                default:
                    Instant instant = (Instant) arg;
                    Boolean flag = (Boolean) input;
                    // FileGroupCallback uses this to pair a store result with its timestamp.
                    return new StatusPair(flag, instant);
            }
        }
    }
