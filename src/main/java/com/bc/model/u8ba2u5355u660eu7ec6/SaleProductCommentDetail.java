/*
 * Declares an empty subtype of SaleProductComment that adds no members.
 */
package com.bc.model.u8ba2u5355u660eu7ec6;

import com.bc.model.ProductDetail.SaleProductComment;

public class SaleProductCommentDetail extends SaleProductComment
{
}
