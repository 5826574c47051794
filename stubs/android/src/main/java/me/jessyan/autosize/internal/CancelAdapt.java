/**
 * Stand-in for AndroidAutoSize's marker: an activity that implements it keeps the system density
 * (this project has no screen adaptation, so nothing reads it).
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
