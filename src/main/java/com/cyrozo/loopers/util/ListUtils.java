/*
 * Empty class, with no fields, methods or constructors declared.
 */
package com.cyrozo.loopers.util;

public class ListUtils {

}
