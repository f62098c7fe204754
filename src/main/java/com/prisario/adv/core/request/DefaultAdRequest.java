/*
 * A concrete AdRequest that adds nothing, so that one can be created.
 */
package com.prisario.adv.core.request;

public class DefaultAdRequest extends AdRequest {
}
