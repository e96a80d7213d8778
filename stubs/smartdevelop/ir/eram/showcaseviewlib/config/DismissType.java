// Stand-in for the showcaseviewlib DismissType: only touching anywhere dismisses the guide.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * The library's enum has more constants, such as outside and targetView; this stub keeps only
 * anywhere.
 */
public enum DismissType {
    anywhere
}
