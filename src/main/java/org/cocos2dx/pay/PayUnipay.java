/*
 * Channel code 4. It adds nothing, so every call uses PayBase's empty defaults.
 */
package org.cocos2dx.pay;

public class PayUnipay extends PayBase {
}
