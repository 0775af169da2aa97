/*
 * Declares an empty final class with no fields or methods.
 */
package com.normevan.app.Activities;

public final class ExploreScheduleActivity$$ExternalSyntheticBackport0 {
}
