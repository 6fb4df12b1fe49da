/*
 * An empty final class: it declares no fields, constructors or methods.
 */
package com.torrono.tvonlinefree.data;

public final class LanguageCatalog {
}
