/*
 * Saves the environment and area from a dispatch result command as two integers in the push
 * manager's store.
 */
package com.obrovan.test;

public final class DispatchInfoReporter extends CommandTask {
    public DispatchInfoReporter(DispatchCommand command) {
        super(command);
    }

    @Override
    protected final void reportDispatchInfo(DispatchCommand command) {
        // Throws ClassCastException if the command is not a DispatchResultCommand.
        DispatchResultCommand result = (DispatchResultCommand) command;
        int environment = result.environment;
        int area = result.area;
        VivoPushManager.getInstance().putInt("key_dispatch_environment", environment);
        VivoPushManager.getInstance().putInt("key_dispatch_area", area);
    }
}
