// Stand-in for the default skin-loading strategy of skin-support (skin.setup.loader, not in the served library
// nor the registry): the built-in skin, which takes every resource from the app itself.
package skin.setup.loader;

public class DefaultSkinLoader {
}
