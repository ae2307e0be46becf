// Stand-in of NeoForge's ParallelDispatchEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;

import net.neoforged.bus.api.*;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * NeoForge runs queued work itself after the event is dispatched; here a task, and its future,
     * waits until runEnqueuedWork is called.
     */
    public CompletableFuture<Void> enqueueWork(Runnable runnable) { return CompletableFuture.runAsync(runnable, work::add); }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
