/*
 * Declares an empty class with no fields, no methods and no supertype beyond Object.
 */
package com.dormevik.happyselling.bussiness.model;

public class AssumedRoleUser {
}
