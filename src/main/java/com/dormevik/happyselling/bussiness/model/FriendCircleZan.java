/*
 * Adds no fields or methods to Entity; it only gives that base a distinct type name.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class FriendCircleZan extends Entity {
}
