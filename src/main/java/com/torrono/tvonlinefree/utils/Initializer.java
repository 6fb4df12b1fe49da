/*
 * Declares a final class with an empty body and no members.
 */
package com.torrono.tvonlinefree.utils;

public final class Initializer {
}
