/*
 * Receives MRAID command strings from page JavaScript, turns each one into an MraidCommand and
 * hands it to the UiActionHandler. The command name picks the type. close, unload and
 * rewardGranted map to shared singletons, open gets an OpenCommand, and expand and usecustomclose
 * get their own types. playVideo, storePicture, resize, createCalendarEvent and
 * setOrientationProperties get a generic ParamsCommand, and any other name gets an UnknownCommand.
 */
package app.mraid;

import android.net.Uri;

import android.webkit.JavascriptInterface;

import app.playbutton.UiActionHandler;

import org.jetbrains.annotations.NotNull;

public final class MraidBridge {
    public final UiActionHandler handler;

    public MraidBridge(UiActionHandler uiActionHandler) {
        this.handler = uiActionHandler;
    }

    /**
     * Android's WebView calls JavascriptInterface methods on a background thread, not the main
     * thread, so the handler is invoked on that thread too.
     */
    @JavascriptInterface
    public final void inboundCommand(@NotNull String string) {
        MraidCommand paramsCommand;
        Nd.s.f(string, "string");
        MraidCommand.Companion.getClass();
        // command name is the part before '?', or the whole string without one
        String strR0 = Wd.z_2.R0(string, "?", string);
        // Matching is exact and case sensitive, so names such as "Close" or "useCustomClose" fall
        // through to the default branch.
        switch (strR0) {
            case "close":
                paramsCommand = CloseCommand.INSTANCE;
                break;
            case "unload":
                paramsCommand = UnloadCommand.INSTANCE;
                break;
            case "rewardGranted":
                paramsCommand = RewardGrantedCommand.INSTANCE;
                break;
            case "expand":
                MraidCommand mraidCommand = new ExpandCommand(string, null);
                Boolean.parseBoolean((String) mraidCommand.getParams().get("shouldUseCustomClose"));
                String strDecode = Uri.decode((String) mraidCommand.getParams().get("url"));
                // When the url parameter is absent, the decoded value is null and parsing is
                // skipped.
                if (strDecode != null) {
                    Uri.parse(strDecode);
                }
                paramsCommand = mraidCommand;
                break;
            // Both names share one branch and read the same uri parameter.
            case "playVideo":
            case "storePicture":
                MraidCommand mraidCommand2 = new ParamsCommand(string, null);
                String strDecode2 = Uri.decode((String) mraidCommand2.getParams().get("uri"));
                if (strDecode2 != null) {
                    Uri.parse(strDecode2);
                }
                paramsCommand = mraidCommand2;
                break;
            case "usecustomclose":
                MraidCommand mraidCommand3 = new UseCustomCloseCommand(string, null);
                // Unlike the other branches, this one reads the flag from the raw string instead
                // of from getParams().
                Boolean.parseBoolean(Wd.z_2.M0(2, string, "shouldUseCustomClose=", null, null));
                paramsCommand = mraidCommand3;
                break;
            case "resize":
                MraidCommand paramsCommand2 = new ParamsCommand(string, null);
                String str = (String) paramsCommand2.getParams().get("width");
                String str2 = (String) paramsCommand2.getParams().get("height");
                String str3 = (String) paramsCommand2.getParams().get("offsetX");
                String str4 = (String) paramsCommand2.getParams().get("offsetY");
                String str5 = (String) paramsCommand2.getParams().get("customClosePosition");
                Boolean.parseBoolean((String) paramsCommand2.getParams().get("allowOffscreen"));
                paramsCommand = paramsCommand2;
                break;
            case "createCalendarEvent":
                MraidCommand paramsCommand3 = new ParamsCommand(string, null);
                String str6 = (String) paramsCommand3.getParams().get("eventJSON");
                paramsCommand = paramsCommand3;
                break;
            case "open":
                paramsCommand = new OpenCommand(string);
                break;
            case "setOrientationProperties":
                MraidCommand paramsCommand4 = new ParamsCommand(string, null);
                Boolean.parseBoolean((String) paramsCommand4.getParams().get("allowOrientationChange"));
                String.valueOf(paramsCommand4.getParams().get("forceOrientation"));
                paramsCommand = paramsCommand4;
                break;
            default:
                // The UnknownCommand receives the full raw string, query part included.
                paramsCommand = new UnknownCommand(string);
                break;
        }
        // Every branch assigns a command, so the handler is called once for each inbound string,
        // including unknown names.
        this.handler.invoke(paramsCommand);
    }
}
