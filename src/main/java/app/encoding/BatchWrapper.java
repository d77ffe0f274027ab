/*
 * Iterator over an indexed sequence that starts at a given index and keeps the sequence for later
 * access.
 */
package app.encoding;

public final class BatchWrapper extends IndexedIterator
{
    public final IndexedSequence chunks;
    public BatchWrapper(IndexedSequence sequence, int i)
    {
        // The base iterator gets the sequence length as its bound and i as its starting position.
        super(sequence.size(), i);
        this.chunks = sequence;
    }
}
