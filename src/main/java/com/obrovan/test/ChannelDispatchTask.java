/*
 * Forwards a bet request along its registered route. The route is looked up for the current
 * context. A missing route reports 1005 and stops. A disabled route reports 1004 and forwards an
 * empty ErrorMessage instead of the request. Otherwise a non-zero validation code is reported and
 * stops the request, and zero forwards it unchanged.
 */
package com.obrovan.test;

public final class ChannelDispatchTask extends BaseRequestHandler {


    public ChannelDispatchTask(BaseMessage object) {
        super(object);
    }

    @Override
    protected final void handle(BaseMessage object) {
        // The message must be a BetRequest; its requestId tags every error report.
        BetRequest betRequest = (BetRequest) object;
        RouteInfo info = RouteRegistry.find(context);
        if (info == null) {
            ErrorReporter.getInstance().report(betRequest.requestId, 1005);
            return;
        }
        String routePath = info.path;

        if (info.disabled) {
            ErrorReporter.getInstance().report(betRequest.requestId, 1004);
            object = new ErrorMessage();
        } else {
            int code = RequestValidator.validate(betRequest);
            if (code != 0) {
                ErrorReporter.getInstance().report(betRequest.requestId, code);
                return;
            }
        }
        ForwardDispatcher.dispatch(context, routePath, object);
    }
}
