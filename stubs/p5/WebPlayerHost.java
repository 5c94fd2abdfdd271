package p5;

/**
 * Stand-in for a JW Player internal: the web player host, with the script runner of its page.
 */
public class WebPlayerHost {
    public v5.h scriptRunner;

    public WebPlayerHost(v5.h scriptRunner) {
        this.scriptRunner = scriptRunner;
    }

    /** Triggers the ad impression event on the page's player with the given event data. */
    public void sendImpression(String data) {
        scriptRunner.evaluate("playerInstance.trigger('adImpression', " + data + ");", true);
    }
}
