package blog

class ProductFragment : TitledFragment("productTitle")
