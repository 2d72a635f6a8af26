package com.bc.model;

public final class R {

}
