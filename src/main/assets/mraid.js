// The MRAID bridge script that app.mraid.MraidRenderer adds to each MRAID page: the ad's calls
// (open, close, expand, useCustomClose, ...) go to the app as command strings through
// AndroidMraidInterface.inboundCommand ("name?key=value&..."), and the app's scripts set the
// placement, sizes and state and fire the events the ad listens to.
(function () {
    var listeners = {};
    var state = "loading";
    var placementType = "interstitial";
    var screenSize = {width: 0, height: 0};
    var maxSize = {width: 0, height: 0};
    var viewable = false;

    function command(name, params) {
        var query = [];
        for (var key in params || {}) {
            query.push(key + "=" + encodeURIComponent(params[key]));
        }
        AndroidMraidInterface.inboundCommand(query.length ? name + "?" + query.join("&") : name);
    }

    function fire(event, args) {
        (listeners[event] || []).slice().forEach(function (listener) {
            listener.apply(null, args);
        });
    }

    window.mraid = {
        LogLevelEnum: {DEBUG: "DEBUG", NONE: "NONE"},
        logLevel: "NONE",
        getVersion: function () { return "3.0"; },
        getState: function () { return state; },
        getPlacementType: function () { return placementType; },
        getScreenSize: function () { return screenSize; },
        getMaxSize: function () { return maxSize; },
        isViewable: function () { return viewable; },
        addEventListener: function (event, listener) {
            (listeners[event] = listeners[event] || []).push(listener);
        },
        removeEventListener: function (event, listener) {
            listeners[event] = (listeners[event] || []).filter(function (each) { return each !== listener; });
        },
        open: function (url) { command("open", {url: url}); },
        close: function () { command("close"); },
        unload: function () { command("unload"); },
        expand: function (url) { command("expand", url ? {url: url} : {}); },
        useCustomClose: function (custom) { command("usecustomclose", {shouldUseCustomClose: custom}); },
        playVideo: function (uri) { command("playVideo", {uri: uri}); },
        setPlacementType: function (type) { placementType = type.toLowerCase(); },
        setScreenSize: function (width, height) { screenSize = {width: width, height: height}; },
        setMaxSize: function (width, height) { maxSize = {width: width, height: height}; },
        fireStateChangeEvent: function (newState) {
            var first = state === "loading";
            state = newState;
            if (first) {
                fire("ready", []);
            }
            fire("stateChange", [newState]);
        },
        fireViewableChangeEvent: function (isViewable) {
            viewable = isViewable;
            fire("viewableChange", [isViewable]);
        },
        fireExposureChangeEvent: function (exposedPercentage, visibleRectangle, occlusionRectangles) {
            fire("exposureChange", [exposedPercentage, visibleRectangle, occlusionRectangles]);
        },
        fireAudioVolumeChangeEvent: function (volumePercentage) {
            fire("audioVolumeChange", [volumePercentage]);
        }
    };
})();
