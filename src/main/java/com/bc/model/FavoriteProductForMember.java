/*
 * Adds nothing to the base model; it only gives favourite products a type of their own.
 */
package com.bc.model;

public class FavoriteProductForMember extends RiTaoBaseModel {

}
