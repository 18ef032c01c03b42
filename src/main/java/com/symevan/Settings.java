/*
 * An empty class: it declares no fields, methods or constructors.
 */
package com.symevan;

public class Settings {
}
