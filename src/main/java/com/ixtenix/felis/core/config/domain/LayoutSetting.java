package com.ixtenix.felis.core.config.domain;

import java.util.Collections;
import java.util.List;

/**
 * One unit of the game wall's layout, read from JSON field by field: its kind and what may fill
 * it, in order of priority.
 */
public final class LayoutSetting {
    public LayoutUnitType unitType;
    public List<PriorityPlan> priorityPlans = Collections.emptyList();
}
