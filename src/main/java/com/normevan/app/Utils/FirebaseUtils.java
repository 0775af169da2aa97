/*
 * Declares a class in the Utils package with no fields or methods.
 */
package com.normevan.app.Utils;

public class FirebaseUtils {
}
