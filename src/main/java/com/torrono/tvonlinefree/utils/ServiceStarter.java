/*
 * Declares a final class whose body is empty.
 */
package com.torrono.tvonlinefree.utils;

public final class ServiceStarter {
}
