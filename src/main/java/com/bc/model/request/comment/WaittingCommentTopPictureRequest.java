/*
 * Parameterless request for the top pictures of items waiting for comment; only the action and
 * result type names are set.
 */
package com.bc.model.request.comment;

import com.bc.model.request.AppBaseRequest;

public class WaittingCommentTopPictureRequest extends AppBaseRequest
{

    public WaittingCommentTopPictureRequest() {
        setAction("RiTaoErp.Business.Front.Actions.GetWaittingCommentTopPictureAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetWaittingCommentTopPictureResult");
    }
}
