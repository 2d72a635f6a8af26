/*
 * Declares an empty RiTaoBaseModel subtype that adds no fields or methods.
 */
package com.bc.model.u7269u6d41u4fe1u606f;

import com.bc.model.RiTaoBaseModel;

public class CompanyTelephoneNumber extends RiTaoBaseModel
{
}
