// Stand-in for Forge's Event: only what the tolik mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    /**
     * This never throws, while Forge throws for events that cannot be canceled.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
