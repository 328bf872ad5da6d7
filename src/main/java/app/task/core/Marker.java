/*
 * Empty concrete class with no fields or methods of its own.
 */
package app.task.core;

public class Marker {}
