/*
 * Holds the nine objects an MREC display controller is built with, each in a public final field
 * set once by the constructor. Nothing else happens in the class, so it only carries these
 * references for whoever holds the controller.
 */
package ads.mrecdisplay;

import ad.display.AdStorageManager;
import ad.events.AdEventJsonBuilder;

import ads.verify.TaskExecutorService;

import app.ads.loader.AppServices;

import com.ixtenix.inventory.api.core.AdUnits;

import display.state.DisplayStateHolder;
import displaystrategy.AdDisplayStrategyFactory;
import ads.mrec.MrecAdContainerChoreographer;
import lifecycle.AppLifecycleHolder;

/**
 * The MREC display controller, as TtftvMrecAdProvider builds it for
 * TTFTV_MREC. It keeps what it is built with; no file reads a member of it.
 */
public final class MrecDisplayController {
    /**
     * The fields are public and final. Other code reads them directly, but none can be pointed
     * elsewhere after construction. The objects they refer to can still change state.
     */
    public final AdDisplayStrategyFactory adDisplayRegistry;
    public final AdStorageManager adUnitResultProcessor;
    public final TaskExecutorService taskExecutorService;
    public final AppServices appServices;
    public final AdEventJsonBuilder adEventUtil;
    public final MrecAdContainerChoreographer mrecAdContainerChoreographer;
    public final DisplayStateHolder displayStateHolder;
    public final AdUnits adUnit;
    public final AppLifecycleHolder lifecycleObserver;

    /**
     * Copies each argument into its field in the order given, with no checks, so a null argument
     * stays null in its field. Callers must pass the arguments in this exact order, because
     * several could be mixed up only by type.
     */
    public MrecDisplayController(AdDisplayStrategyFactory adDisplayRegistry, AdStorageManager adUnitResultProcessor, TaskExecutorService taskExecutorService, AppServices appServices, AdEventJsonBuilder adEventUtil, MrecAdContainerChoreographer mrecAdContainerChoreographer, DisplayStateHolder displayStateHolder, AdUnits adUnit, AppLifecycleHolder lifecycleObserver) {
        this.adDisplayRegistry = adDisplayRegistry;
        this.adUnitResultProcessor = adUnitResultProcessor;
        this.taskExecutorService = taskExecutorService;
        this.appServices = appServices;
        this.adEventUtil = adEventUtil;
        this.mrecAdContainerChoreographer = mrecAdContainerChoreographer;
        this.displayStateHolder = displayStateHolder;
        this.adUnit = adUnit;
        this.lifecycleObserver = lifecycleObserver;
    }
}
