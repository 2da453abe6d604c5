/*
 * Iterates over the lines of a BufferedReader held by ReaderHolder, reading one line ahead so that
 * hasNext can answer without losing data. hasNext fills pending from readLine and sets eof once
 * readLine returns null; next hands out pending and clears it. I/O errors are rethrown unchecked.
 */
package io.lines;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import readers.ReaderHolder;

import checks.Preconditions2;

public final class LineIterator implements Iterator {
    public boolean eof;
    public final ReaderHolder reader;
    public String pending;

    public LineIterator(ReaderHolder readerHolder) {
        this.reader = readerHolder;
    }

    @Override
    public final boolean hasNext() {
        try {
            String nextPending = this.pending;
            // Repeated hasNext calls read at most once: a buffered line is reused, and eof stops
            // further reads after end of stream.
            if (nextPending == null && !this.eof) {
                nextPending = ((BufferedReader) this.reader.stream).readLine();
                this.pending = nextPending;
                if (nextPending == null) {
                    this.eof = true;
                }
            }
            return nextPending != null;
        } catch (IOException e) {
            // The original IOException escapes as itself, not wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String str = this.pending;
        // Clearing pending makes the next hasNext read a fresh line.
        this.pending = null;
        Preconditions2.checkNotNull(str);
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
