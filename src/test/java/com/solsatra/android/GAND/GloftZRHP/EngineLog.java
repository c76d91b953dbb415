package com.solsatra.android.GAND.GloftZRHP;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * Collects what the engine stand-in was told: its "engine: ..." lines on System.out, which still
 * reach the console too.
 */
public final class EngineLog extends ExternalResource
{
    private final ByteArrayOutputStream captured = new ByteArrayOutputStream();
    private PrintStream original;

    @Override
    protected void before()
    {
        original = System.out;
        final PrintStream console = original;
        System.setOut(new PrintStream(new OutputStream()
        {
            @Override
            public synchronized void write(int b)
            {
                captured.write(b);
                console.write(b);
            }

            @Override
            public synchronized void write(byte[] b, int off, int len)
            {
                captured.write(b, off, len);
                console.write(b, off, len);
            }
        }, true));
    }

    @Override
    protected void after()
    {
        System.setOut(original);
    }

    /** The engine's lines so far, without the "engine: " prefix. */
    public synchronized List<String> lines()
    {
        List<String> lines = new ArrayList<>();
        for (String line : captured.toString().split("\n"))
            if (line.startsWith("engine: "))
                lines.add(line.substring("engine: ".length()));
        return lines;
    }

    /** How many of the engine's lines start with the given call, e.g. "nativeOnKeyDown(23)". */
    public int count(String call)
    {
        int n = 0;
        for (String line : lines())
            if (line.startsWith(call))
                n++;
        return n;
    }

    /** Forgets what was told so far. */
    public synchronized void clear()
    {
        captured.reset();
    }
}
