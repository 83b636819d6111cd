/*
 * Declares no fields, constructors or methods; the class body is empty.
 */
package com.game.app;

public class AdsConfig {

}
