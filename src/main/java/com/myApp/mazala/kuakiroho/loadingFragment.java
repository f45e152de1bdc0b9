/*
 * Declares a class that has no fields, methods or behaviour.
 */
package com.myApp.mazala.kuakiroho;

public class loadingFragment {

}
