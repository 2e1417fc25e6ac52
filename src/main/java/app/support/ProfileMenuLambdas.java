/*
 * reportOptionLambda wraps the "View profile" text and blockOptionLambda wraps "Report or block".
 */
package app.support;

import composition.ComposeLambda;

public abstract class ProfileMenuLambdas {
    public static final ComposeLambda blockOptionLambda = new ComposeLambda(ChatMenuContent.reportItem, false, -953045562);
    public static final ComposeLambda reportOptionLambda = new ComposeLambda(ChatMenuContent.viewProfileItem, false, 989006735);
}
