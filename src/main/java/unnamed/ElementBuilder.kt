/*
 * Abstract builder passing its element handler to BaseElementBuilder with null.
 */
package unnamed

abstract class ElementBuilder<E, C : Collection<E>, B>
constructor(
	element: ElementHandler<E>
) : BaseElementBuilder<E, C, B>(element, null) {

}
