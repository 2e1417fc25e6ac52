/*
 * Seven static ComposeLambda holders, each pairing one shared content instance with false and its
 * own int key.
 */
package app.support;

import composition.ComposeLambda;

public abstract class ChatFooterLambdas {
    public static final ComposeLambda attachLambda = new ComposeLambda(ChatMenuContent.profileIcon, false, 465556501);
    public static final ComposeLambda cameraLambda = new ComposeLambda(ChatMenuContent.mailIcon, false, -1671430386);
    public static final ComposeLambda emojiLambda = new ComposeLambda(ChatMenuContent.globalIcon, false, 1466004620);
    /**
     * gifLambda wraps alertIcon, index 12, which ChatMenuContent draws through its default branch
     * as the delete icon tinted Status.Bad.
     */
    public static final ComposeLambda gifLambda = new ComposeLambda(ChatMenuContent.alertIcon, false, -513898096);
    public static final ComposeLambda micLambda = new ComposeLambda(ChatMenuContent.bellIcon, false, 2044770765);
    public static final ComposeLambda pollLambda = new ComposeLambda(SupportScreenContent.forfeitWarning, false, 686182383);
    public static final ComposeLambda stickerLambda = new ComposeLambda(ChatMenuContent.gavelIcon, false, -1092664241);
}
