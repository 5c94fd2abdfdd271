package app.fragments

/**
 * A role of AdapterHolder: the holder of kind 21 stands for a fragment (its toString names the
 * FragmentRef it holds). No member of it is called.
 */
interface FragmentListener
