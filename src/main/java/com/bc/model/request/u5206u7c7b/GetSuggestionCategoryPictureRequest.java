/*
 * Builds a request for suggested category pictures that takes no arguments: the constructor only
 * sets the action and result type names, and the class adds no fields.
 */
package com.bc.model.request.u5206u7c7b;

import com.bc.model.request.AppBaseRequest;

public class GetSuggestionCategoryPictureRequest extends AppBaseRequest {
    public GetSuggestionCategoryPictureRequest(){
        this.setAction("RiTaoErp.Business.Front.Actions.GetSuggestionCategoryPictureAction");
        this.setResultType("RiTaoErp.Business.Front.Actions.GetSuggestionCategoryPictureResult");
    }
}
