/*
 * Declares an empty final class that has no declared fields or methods.
 */
package cn.com.ixrotec;

public final class ResourceIds {
}
