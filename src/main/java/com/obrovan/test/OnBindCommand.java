/*
 * Command holding an app id, client id and client token. It writes them to and reads them from a
 * ParamsStore under the keys app_id, client_id and client_token, after the superclass handles its
 * own parameters.
 */
package com.obrovan.test;

public final class OnBindCommand extends BaseCommand {


    public OnBindCommand(int type) {
        super(type);
    }

    public String appId;
    private String clientId;
    public String clientToken;

    @Override
    protected final void writeParams(ParamsStore paramsStore) {
        super.writeParams(paramsStore);
        paramsStore.put("app_id", appId);
        paramsStore.put("client_id", clientId);
        paramsStore.put("client_token", clientToken);
    }

    @Override
    protected final void readParams(ParamsStore paramsStore) {
        super.readParams(paramsStore);
        appId = paramsStore.get("app_id");
        clientId = paramsStore.get("client_id");
        clientToken = paramsStore.get("client_token");

    }

    @Override
    public final String toString() {
        return "OnBindCommand";
    }
}
